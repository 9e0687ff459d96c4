package com.lanbedex.core.vector;

/**
 * A 2D vector of floats. The changing methods change this vector and return it, so calls chain.
 */
public class Vector2DF
{
	private float _X;
	private float _Y;
	
	public Vector2DF()
	{
		this(0, 0);
	}
	
	public Vector2DF(float x, float y)
	{
		_X = x;
		_Y = y;
	}
	
	public float getX()
	{
		return _X;
	}
	
	public float getY()
	{
		return _Y;
	}
	
	public float getLength()
	{
		return (float) Math.hypot(_X, _Y);
	}
	
	/**
	 * Keeps the angle; a zero vector points along x.
	 */
	public Vector2DF setLength(float length)
	{
		return setPolar(length, Math.atan2(_Y, _X));
	}
	
	/**
	 * Keeps the length; the angle is in degrees.
	 */
	public Vector2DF setAngle(float degrees)
	{
		return setPolar(getLength(), Math.toRadians(degrees));
	}
	
	private Vector2DF setPolar(float length, double radians)
	{
		_X = (float) (length * Math.cos(radians));
		_Y = (float) (length * Math.sin(radians));
		return this;
	}
	
	public Vector2DF scale(float factor)
	{
		_X *= factor;
		_Y *= factor;
		return this;
	}
	
	public Vector2DF plus(Vector2DF v)
	{
		_X += v.getX();
		_Y += v.getY();
		return this;
	}
	
	public Vector2DF plusNew(Vector2DF v)
	{
		return new Vector2DF(_X + v.getX(), _Y + v.getY());
	}
}
