/*
 * Runs the startup sequence: a sound prompt, a timed logo animation, then the hand-off to the
 * title screen. loadImages must run before the first paint, since paint draws nameImage and
 * promptImages while frameCounter is below 40. A soft key in onKey records the sound choice, loads
 * the logo images through loadAssets and moves frameCounter to 40. From then on, each paint
 * advances the counter by one and picks a phase from its value, until the screen hands control to
 * the title state.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.media.Manager;
import javax.microedition.media.Player;

public final class LogoScreen
{

	MainCanvas				game;
	int						screenWidth		= 240;
	int						screenHeight	= 320;
	/**
	 * Phase clock: below 40 is the prompt, 41 to 49 the first still set, 50 to 74 the rotating
	 * frames, 75 to 94 the second still set, and 95 the hand-off.
	 */
	public int				frameCounter	= 0;
	boolean					running			= true;
	/**
	 * Cleared on the first paint past the prompt, so onKey ignores later keys and the sound choice
	 * is taken only once.
	 */
	boolean					active			= true;
	int						centerX			= 120;
	int						centerY			= 160;
	Image					backgroundImage;
	Image					scoreImages[];
	Image					animImages[];
	Image					promptImages[]	= new Image[2];
	/**
	 * These start as 0, 1, 2 and each steps by one modulo 3, so the three slots always show
	 * distinct frames: 0,1,2 then 1,2,0 then 2,0,1.
	 */
	int						frameA			= 0;
	int						frameB			= 1;
	int						frameC			= 2;
	Image					tempImage;
	Image					tempImages[];
	public Player			logoMusic;
	public LogoScreen(MainCanvas main)
	{
		game = main;
	}

	final void onKey(int i)
	{
		if (!active)
		{
			return;
		}
		// Key -6 turns sound on with mode 2 and key -7 turns it off with mode 0. Both drop the
		// prompt images, load the logo images and set the counter to 40 so the next paint starts
		// the logo.
		if (i == -6)
		{
			game.gameData.soundMode = 2;
			game.saveOptions();
			promptImages = null;
			loadAssets();
			frameCounter = 40;
		} else if (i == -7)
		{
			game.gameData.soundMode = 0;
			game.saveOptions();
			promptImages = null;
			loadAssets();
			frameCounter = 40;
		}
	}

	public final void paint(Graphics g)
	{
		// Below 40 the sound prompt is shown. It needs nameImage and promptImages from loadImages,
		// and frameCounter does not advance here, so only a key press leaves this phase.
		if (frameCounter < 40)
		{
			g.setColor(0);
			g.fillRect(0, 0, screenWidth, screenHeight);
			g.drawImage(nameImage, screenWidth / 2, (screenHeight / 2 - nameImage.getHeight()) / 2, Graphics.HCENTER | Graphics.TOP);
			g.drawImage(promptImages[0], (centerX - promptImages[0].getWidth() / 2) , (screenHeight - 55), Graphics.TOP | Graphics.LEFT);
			g.drawImage(promptImages[1], (centerX - promptImages[1].getWidth() / 2) , (screenHeight - 100), Graphics.TOP | Graphics.LEFT);
			return;
		} else
		{
			active = false;
			frameCounter++;
			g.drawImage(backgroundImage, centerX, centerY, Graphics.HCENTER | Graphics.VCENTER);
			// The first paint after a key press raises the counter to 41, so the music is started
			// there if sound is on.
			if (frameCounter == 41 &&game.gameData.soundMode> 0)
				this.playLogoMusic();
			if (frameCounter < 50)
			{
				g.drawImage(scoreImages[0], centerX - scoreImages[0].getWidth() - 2, centerY + 12, Graphics.HCENTER | Graphics.VCENTER);
				g.drawImage(scoreImages[1], centerX + 2, centerY + 12, Graphics.HCENTER | Graphics.VCENTER);
				g.drawImage(scoreImages[2], centerX + scoreImages[2].getWidth() + 6, centerY + 12, Graphics.HCENTER | Graphics.VCENTER);
			} else if (frameCounter < 75)
			{
				// The side offsets use frame 0's width for every frame, so the three positions
				// stay fixed whichever frame is shown.
				g.drawImage(animImages[frameA], centerX - animImages[0].getWidth() - 2,
						centerY + 12, Graphics.HCENTER | Graphics.VCENTER);
				g.drawImage(animImages[frameB], centerX + 2, centerY + 12, Graphics.HCENTER | Graphics.VCENTER);
				g.drawImage(animImages[frameC], centerX + animImages[0].getWidth() + 6,
						centerY + 12, Graphics.HCENTER | Graphics.VCENTER);
				frameA = (frameA + 1) % 3;
				frameB = (frameB + 1) % 3;
				frameC = (frameC + 1) % 3;
			} else if (frameCounter < 95)
			{
				g.drawImage(scoreImages[3], centerX - scoreImages[3].getWidth() - 4, centerY + 12, Graphics.HCENTER | Graphics.VCENTER);
				g.drawImage(scoreImages[0], centerX + 2, centerY + 12, Graphics.HCENTER | Graphics.VCENTER);
				g.drawImage(scoreImages[4], centerX + scoreImages[4].getWidth() + 7, centerY + 12, Graphics.HCENTER | Graphics.VCENTER);
			} else
			{
				// Reached when the counter hits 95. The logo images are released before the title
				// resources load, and the menu selection, scroll and queue are reset so the title
				// opens at the first item.
				g.setColor(0);
				g.fillRect(0, 0, screenWidth, screenHeight);
				FontLoader.getInstance().drawString(g, "请稍后", centerX, centerY, Graphics.HCENTER | Graphics.BASELINE);
				backgroundImage = null;
				scoreImages = null;
				animImages = null;
				this.stopLogoMusic();
				game.menu.selectedIndex= 0;
				game.menu.scrollOffset = 0;
				game.queueCount = 0;
				GameContext.loadResources(GameContext.resourceTable.titleResources);
				game.titleImage = GameContext.loadImage("title.png");
				game.blinkImage = GameContext.loadImage("anykey.png");
				game.screenState = MainCanvas.STATE_TITLE;
				if (game.gameData.soundMode > 0)
					SoundPlayer.playSound(0, true);
				return;
			}
		}
	}
	Image	nameImage;
	/**
	 * Loads nameImage only if it is missing, and the prompts s0 and s1 only if slot 0 is empty, so
	 * repeat calls do no work. Any exception ends the loading silently.
	 */
	public final void loadImages()
	{
		try
		{
			if (nameImage == null)
				nameImage = Image.createImage("/res/logo/gamename.png");

			if (promptImages[0] == null)
			{
				for (int k = 0; k < promptImages.length; k++)
				{
					promptImages[k] = loadImage((new StringBuffer("s")).append(k).toString());
				}

			} else
			{
				return;
			}
		} catch (Exception exception)
		{
			return;
		}
	}

	/**
	 * Builds /res/logo/<s>.png, e.g. "bg" gives /res/logo/bg.png. On failure it prints the name
	 * and returns null instead of throwing.
	 */
	public static Image loadImage(String s)
	{
		try
		{
			return Image.createImage((new StringBuffer("/res/logo/")).append(s).append(".png").toString());
		} catch (Exception exception)
		{
			System.out.println((new StringBuffer("load_Image:")).append(s).append(" don't exist!").toString());
		}
		return null;
	}

	public final void clearTemp()
	{
		tempImage = null;
		tempImages = null;
	}

	/**
	 * Fills backgroundImage from bg, scoreImages from 0 to 4 and animImages from 5 to 7, so
	 * animImages[2] comes from /res/logo/7.png.
	 */
	public final void loadAssets()
	{
		try
		{
			backgroundImage = loadImage("bg");
			scoreImages = new Image[5];
			int i = 0;
			do
			{
				if (i >= scoreImages.length)
				{
					break;
				}
				scoreImages[i] = loadImage((new StringBuffer()).append(i).toString());
				i++;
			} while (true);
			animImages = new Image[3];
			int j = 0;
			do
			{
				if (j >= animImages.length)
				{
					break;
				}
				animImages[j] = loadImage((new StringBuffer()).append(j + 5).toString());
				j++;
			} while (true);
			return;
		} catch (Exception exception)
		{
			return;
		}
	}
	
  /**
   * Creates and prefetches the player only on the first call; later calls restart the same player
   * until stopLogoMusic discards it.
   */
  private void playLogoMusic() {
	    try {
	      if (logoMusic == null) {
	        logoMusic = Manager.createPlayer(
	            getClass().getResourceAsStream("/res/logo/G+.mid"),
	            "audio/midi");
	        logoMusic.prefetch();
	      }
	      logoMusic.start();
	    } catch (Exception e) {
	      System.out.println("G+.mid");
	    }
	  }

	  /**
	   * Releases the player and nulls it, so a later playLogoMusic builds a new one.
	   */
	  private void stopLogoMusic() {
	    try {
	      if (logoMusic != null) {
	        logoMusic.stop();
	        logoMusic.deallocate();
	        logoMusic.close();
	        logoMusic = null;
	      }
	    } catch (Exception ex) {
	      ex.printStackTrace();
	    }
	  }

}
