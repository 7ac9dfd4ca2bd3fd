/*
 * Feeds raw key codes and screen touches to a ConvKeyCanvas subclass and checks the code its press
 * and release hooks receive.
 */
package com.belritro.j2me;

import static org.junit.Assert.assertEquals;

import javax.microedition.lcdui.Canvas;

import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.app.Headless;

/**
 * Checks the key and touch conversion that reaches the game through the gw methods.
 */
public class ConvKeyCanvasTest
{
	/**
	 * Keeps only the last code each hook got, so every check reads the result of the call just
	 * made.
	 */
	static final class Recorder extends ConvKeyCanvas
	{
		int	pressed;
		int	released;

		public void keyPressgw(int keyCode)
		{
			pressed = keyCode;
		}

		public void keyReleasgw(int keyCode)
		{
			released = keyCode;
		}
	}

	// A canvas needs the emulator's device, so the game is booted first.
	@BeforeClass
	public static void boot()
	{
		Headless.main(new String[] { "--usesystemclassloader", "--rms", "memory", "GameContext" });
	}

	@Test
	public void keysAreConvertedOnceInPressAndRelease()
	{
		Recorder canvas = new Recorder();
		// Each row pairs a raw key code with the code both hooks must get; -1 must come through
		// unchanged.
		int keys[][] = { { Canvas.KEY_POUND, Canvas.KEY_NUM9 }, { Canvas.KEY_STAR, Canvas.KEY_NUM7 },
				{ Canvas.KEY_NUM7, Canvas.KEY_NUM1 }, { -1, -1 } };
		for (int i = 0; i < keys.length; i++)
		{
			canvas.keyPressed(keys[i][0]);
			canvas.keyReleased(keys[i][0]);
			assertEquals(keys[i][1], canvas.pressed);
			assertEquals(keys[i][1], canvas.released);
		}
	}

	@Test
	public void touchesGiveTheirCellsCode()
	{
		Recorder canvas = new Recorder();
		// Each row is an x, a y and the key code that touch must give.
		int touches[][] = { { 40, 50, Canvas.KEY_NUM0 }, { 120, 150, Canvas.KEY_NUM5 }, { 200, 300, Canvas.KEY_POUND } };
		for (int i = 0; i < touches.length; i++)
		{
			canvas.pointerPressed(touches[i][0], touches[i][1]);
			canvas.pointerReleased(touches[i][0], touches[i][1]);
			assertEquals(touches[i][2], canvas.pressed);
			assertEquals(touches[i][2], canvas.released);
		}
	}
}
