/*
 * Robolectric tests for the shared engine helpers. They place a shape by its centre, an edge or a
 * corner and read the point back. They lay shapes out in grid cells that spill onto further pages
 * a camera width or height away. They also check that a scene passes touches to listeners
 * registered for a polygon or a path area.
 */
package com.lanbedex.andengine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Path;
import android.graphics.RectF;

import com.lanbedex.core.common.Direction;
import com.lanbedex.core.vector.Vector2DF;
import com.lanbedex.hammeringturtles.LevelSelect;

import java.util.ArrayList;

import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.shape.IShape;
import org.anddev.andengine.input.touch.TouchEvent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest
{
	private static void assertAt(float x, float y, IShape shape)
	{
		assertEquals(x, shape.getX(), 0.001f);
		assertEquals(y, shape.getY(), 0.001f);
	}

	@Test
	public void shapesArePlacedByCentreEdgesAndCornersAndReadBack()
	{
		// A 100 by 50 rectangle placed with the middle of its right edge at (300, 200) has its
		// top-left at (300 - 100, 200 - 25) = (200, 175).
		Rectangle r = new Rectangle(0, 0, 100, 50);
		GameShape.setPosition(r, 300, 200, Direction.Right);
		assertAt(200, 175, r);
		GameShape.setPosition(r, 300, 200, Direction.Left.Combine(Direction.Top));
		assertAt(300, 200, r);
		GameShape.setPosition(r, 300, 200, Direction.Right.Combine(Direction.Bottom));
		assertAt(200, 150, r);
		// Naming both opposite sides centres that axis, so x is 300 - 50 = 250. No vertical side
		// is named, so y is centred at 175.
		GameShape.setPosition(r, 300, 200, Direction.Left.Combine(Direction.Right));
		assertAt(250, 175, r);

		GameShape<Rectangle> shape = new GameShape<Rectangle>(r, null);
		for (Direction d : new Direction[] { Direction.Center, Direction.Top, Direction.Left.Combine(Direction.Bottom) })
		{
			shape.setPosition(new Vector2DF(120, 80), d);
			Vector2DF back = shape.getPosition(d);
			assertEquals(120, back.getX(), 0.001f);
			assertEquals(80, back.getY(), 0.001f);
		}
		// Centring the 100 by 50 rectangle at (100, 100) puts its top-left at (50, 75).
		shape.setPositionCenter(100, 100);
		assertAt(50, 75, r);
	}

	@Test
	public void shapesAreLaidOutInPagesOneCameraApart()
	{
		GameActivity screen = Robolectric.buildActivity(LevelSelect.class).get();
		ArrayList<IShape> shapes = new ArrayList<IShape>();
		for (int i = 0; i < 16; i++) shapes.add(new Rectangle(0, 0, 20, 10));
		// The 300 by 500 area at (10, 20), split into 3 columns and 5 rows, gives 100 px cells.
		// Shape 0 is centred at (60, 70), so its top-left is (50, 65), and shape 4 sits in column
		// 1, row 1.
		RectF area = new RectF(10, 20, 310, 520);
		screen.distributionArrangeShapes(shapes, area, 3, 5, true, Direction.Center);
		assertAt(50, 65, shapes.get(0));
		assertAt(150, 165, shapes.get(4));
		assertAt(250, 465, shapes.get(14));
		// A page holds 3 * 5 = 15 shapes, so index 15 starts the next page, shifted 480 px right.
		assertAt(480 + 50, 65, shapes.get(15));

		// With false the next page lies 800 px down instead. Direction.Left puts the shape's left
		// edge, not its centre, on the cell centre, giving x 60.
		screen.distributionArrangeShape(shapes.get(15), 15, area, 3, 5, false, Direction.Left);
		assertAt(60, 800 + 65, shapes.get(15));
	}

	@Test
	public void areaListenersHearTouchesInsideTheirAreaUntilRemoved()
	{
		final int[] calls = new int[2];
		final boolean[] accept = { true, true };
		GameScene scene = new GameScene();
		IOnSceneAreaTouchListener square = new IOnSceneAreaTouchListener()
		{
			@Override
			public boolean onSceneAreaTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent)
			{
				calls[0]++;
				return accept[0];
			}
		};
		Path circle = new Path();
		circle.addCircle(100, 100, 30, Path.Direction.CW);
		scene.addOnSceneAreaTouchListener(new int[] { 0, 200, 200, 0 }, new int[] { 0, 0, 200, 200 }, square);
		scene.addOnSceneAreaTouchListener(circle, new IOnSceneAreaTouchListener()
		{
			@Override
			public boolean onSceneAreaTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent)
			{
				calls[1]++;
				return accept[1];
			}
		});
		scene.setOnSceneTouchListener(new Scene.IOnSceneTouchListener()
		{
			@Override
			public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent)
			{
				return true;
			}
		});

		// (100, 100) lies in both areas and reaches both listeners, while (10, 10) lies only in
		// the square, giving counts of 2 and 1.
		assertTrue(scene.onSceneTouchEvent(new TouchEvent(100, 100, TouchEvent.ACTION_DOWN, null)));
		assertTrue(scene.onSceneTouchEvent(new TouchEvent(10, 10, TouchEvent.ACTION_DOWN, null)));
		assertEquals(2, calls[0]);
		assertEquals(1, calls[1]);
		assertTrue(scene.onSceneTouchEvent(new TouchEvent(300, 300, TouchEvent.ACTION_DOWN, null)));

		// Once the circle's listener refuses, a touch inside it returns false even though the
		// scene listener answers true, and the square still hears it.
		accept[1] = false;
		assertFalse(scene.onSceneTouchEvent(new TouchEvent(100, 100, TouchEvent.ACTION_DOWN, null)));
		assertEquals(3, calls[0]);

		scene.removeOnSceneAreaTouchListener(square);
		scene.onSceneTouchEvent(new TouchEvent(10, 10, TouchEvent.ACTION_DOWN, null));
		assertEquals(3, calls[0]);
	}
}
