package com.lanbedex.core.common;

/**
 * Sides of a shape as flags that combine, for example Left with Top for the top-left corner. Center
 * holds no side.
 */
public class Direction
{
	public static final Direction Center = new Direction(0);
	public static final Direction Left = new Direction(1);
	public static final Direction Right = new Direction(2);
	public static final Direction Top = new Direction(4);
	public static final Direction Bottom = new Direction(8);
	
	private final int _Flags;
	
	private Direction(int flags)
	{
		_Flags = flags;
	}
	
	public Direction Combine(Direction other)
	{
		return new Direction(_Flags | other._Flags);
	}
	
	/**
	 * True when every side of direction is among this one's sides.
	 */
	public boolean IsContain(Direction direction)
	{
		return (_Flags & direction._Flags) == direction._Flags;
	}
}
