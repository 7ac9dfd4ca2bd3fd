import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStore;

import com.belritro.j2me.ConvKeyCanvas;

/**
 * The game's canvas: runs the frame loop and sends paint and keys to the current screen.
 */
public final class MainCanvas extends ConvKeyCanvas implements Runnable
{
	static final int	STATE_LOGO		= 0;
	static final int	STATE_TITLE		= 10;

	GameData			gameData		= new GameData();
	Menu				menu			= new Menu();
	int					queueCount;
	Image				titleImage;
	Image				blinkImage;
	/**
	 * Every state but STATE_TITLE is painted and keyed by the logo screen.
	 */
	int					screenState		= STATE_LOGO;
	int					tick;
	LogoScreen			logo;

	MainCanvas()
	{
		logo = new LogoScreen(this);
		logo.loadImages();
		// The loop starts only after the logo images load, so the first frame has them.
		new Thread(this).start();
	}

	public void run()
	{
		while (true)
		{
			repaint();
			// Waits for paint to finish, so each tick is one painted frame.
			serviceRepaints();
			tick++;
			try
			{
				// 80 ms per tick is 12.5 frames a second; a four-tick blink phase lasts 320 ms.
				Thread.sleep(80);
			} catch (InterruptedException e)
			{
				return;
			}
		}
	}

	public void paint(Graphics g)
	{
		if (screenState != STATE_TITLE)
		{
			logo.paint(g);
			return;
		}
		g.drawImage(titleImage, 0, 0, Graphics.TOP | Graphics.LEFT);
		// The press-any-key line shows for four frames, then hides for four.
		if ((tick / 4) % 2 == 0)
			g.drawImage(blinkImage, 120, 260, Graphics.HCENTER | Graphics.TOP);
	}

	public void keyPressgw(int keyCode)
	{
		if (screenState != STATE_TITLE)
			logo.onKey(keyCode);
	}

	/**
	 * Applies the sound choice to the music and stores the options in one record of the "options"
	 * record store.
	 */
	void saveOptions()
	{
		// Any mode above 0 gives full volume.
		SoundPlayer.setVolume(gameData.soundMode > 0 ? 100 : 0);
		try
		{
			RecordStore store = RecordStore.openRecordStore("options", true);
			byte data[] = { (byte) gameData.soundMode };
			// Record IDs start at 1, so the first record added is 1 and later saves overwrite it.
			if (store.getNumRecords() == 0)
				store.addRecord(data, 0, data.length);
			else
				store.setRecord(1, data, 0, data.length);
			store.closeRecordStore();
		} catch (Exception exception)
		{
			exception.printStackTrace();
		}
	}
}
