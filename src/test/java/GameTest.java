/*
 * Each test calls boot first, since press, waitForTitle and the canvas checks all rely on the
 * MIDlet it starts and the canvas it finds. The tests then read state from the canvas and its logo
 * screen, the stored option byte from the in-memory record store, and SoundPlayer's private fields
 * by reflection.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;

import javax.microedition.lcdui.Display;
import javax.microedition.media.Player;
import javax.microedition.rms.RecordStore;

import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Boots the game's MIDlet in the emulator without a window and plays it through its keys.
 */
public class GameTest
{
	private MainCanvas canvas;

	private void boot() throws Exception
	{
		Headless.main(new String[] { "--usesystemclassloader", "--rms", "memory", "GameContext" });
		Display display = Display.getDisplay(MIDletBridge.getCurrentMIDlet());
		// Polls at most 100 times at 50 ms, about five seconds; if MainCanvas never becomes
		// current, canvas ends up null or the cast fails.
		for (int i = 0; i < 100 && !(display.getCurrent() instanceof MainCanvas); i++)
			Thread.sleep(50);
		canvas = (MainCanvas) display.getCurrent();
	}

	private void press(int keyCode)
	{
		// The key goes through the emulator's display, so it reaches the current canvas the way a
		// device key would.
		MIDletBridge.getMIDletAccess().getDisplayAccess().keyPressed(keyCode);
	}

	private void waitForTitle() throws InterruptedException
	{
		// Waits at most 200 times at 50 ms, about ten seconds, and the assert then fails the test
		// if the title was never reached.
		for (int i = 0; i < 200 && canvas.screenState != MainCanvas.STATE_TITLE; i++)
			Thread.sleep(50);
		assertEquals(MainCanvas.STATE_TITLE, canvas.screenState);
	}

	private static int storedSoundMode() throws Exception
	{
		// Passing false makes a missing store throw instead of creating an empty one; record 1 is
		// the one saveOptions adds on the first save.
		RecordStore store = RecordStore.openRecordStore("options", false);
		byte data[] = store.getRecord(1);
		store.closeRecordStore();
		return data[0];
	}

	private static Object field(Object target, Class type, String name) throws Exception
	{
		// getDeclaredField finds private fields only on the class it is given, so the declaring
		// type is passed; a null target reads a static field.
		Field field = type.getDeclaredField(name);
		field.setAccessible(true);
		return field.get(target);
	}

	private static Player titleMusic() throws Exception
	{
		return ((Player[]) field(null, SoundPlayer.class, "asound"))[0];
	}

	@Test
	public void startsOnTheSoundPrompt() throws Exception
	{
		boot();
		assertNotNull(canvas);
		assertEquals(0, canvas.logo.frameCounter);
		assertNotNull(canvas.logo.nameImage);
		assertNotNull(canvas.logo.promptImages[0]);
		assertNotNull(canvas.logo.promptImages[1]);
	}

	@Test
	public void otherKeysLeaveThePrompt() throws Exception
	{
		boot();
		// A key other than the two tested soft keys must leave the prompt as it was.
		press(5);
		Thread.sleep(500);
		assertEquals(0, canvas.logo.frameCounter);
		assertEquals(MainCanvas.STATE_LOGO, canvas.screenState);
		assertNotNull(canvas.logo.promptImages);
	}

	@Test
	public void leftSoftKeyTurnsSoundOnAndReachesTheTitle() throws Exception
	{
		boot();
		press(-6);
		waitForTitle();
		assertEquals(2, canvas.gameData.soundMode);
		assertEquals(2, storedSoundMode());
		assertNotNull(canvas.titleImage);
		assertNotNull(canvas.blinkImage);
		// Leaving the logo screen must have dropped its images.
		assertNull(canvas.logo.backgroundImage);
		assertNull(canvas.logo.scoreImages);
		assertNull(canvas.logo.animImages);
		Player music = titleMusic();
		assertEquals(Player.STARTED, music.getState());
		// A loop count of -1 is the Player setting for looping without end.
		assertEquals(-1, field(music, music.getClass(), "iLoopCount"));
		// The emulator's VolumeControl keeps no level, so the level SoundPlayer sets it to is read.
		assertEquals(100, field(null, SoundPlayer.class, "volume"));
	}

	@Test
	public void rightSoftKeyTurnsSoundOff() throws Exception
	{
		boot();
		press(-7);
		waitForTitle();
		assertEquals(0, canvas.gameData.soundMode);
		assertEquals(0, storedSoundMode());
		assertTrue(titleMusic().getState() != Player.STARTED);
		assertNull(canvas.logo.logoMusic);
	}

	@Test
	public void missingImagesGiveNull()
	{
		assertNull(GameContext.loadImage("none.png"));
		assertNull(LogoScreen.loadImage("none"));
	}
}
