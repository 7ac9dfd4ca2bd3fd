import java.util.Hashtable;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

/**
 * The MIDlet the phone starts. It also holds the game's resource tables and shared images.
 */
public final class GameContext extends MIDlet
{
	/**
	 * Names of the title screen images, for passing to loadResources.
	 */
	static final class ResourceTable
	{
		String	titleResources[]	= { "title.png", "anykey.png" };
	}

	static ResourceTable		resourceTable	= new ResourceTable();
	/**
	 * Filled only by loadResources; loadImage reads this cache but never adds to it.
	 */
	private static Hashtable	images			= new Hashtable();
	private MainCanvas			canvas;

	protected void startApp()
	{
		// startApp runs again after every pause, so the canvas and sounds are made only once.
		if (canvas == null)
		{
			canvas = new MainCanvas();
			SoundPlayer.load(canvas);
		}
		Display.getDisplay(this).setCurrent(canvas);
	}

	protected void pauseApp()
	{
	}

	protected void destroyApp(boolean unconditional)
	{
	}

	/**
	 * Names that fail to load are skipped and stay absent from the cache.
	 */
	static void loadResources(String names[])
	{
		for (int i = 0; i < names.length; i++)
		{
			Image image = loadImage(names[i]);
			if (image != null)
				images.put(names[i], image);
		}
	}

	/**
	 * Returns the image that loadResources loaded under this name, else loads it from /res/. Returns
	 * null when the resource is missing.
	 */
	static Image loadImage(String name)
	{
		Image image = (Image) images.get(name);
		if (image != null)
			return image;
		try
		{
			// Names are relative to /res/, so "title.png" is read from "/res/title.png".
			return Image.createImage((new StringBuffer("/res/")).append(name).toString());
		} catch (Exception exception)
		{
			System.out.println((new StringBuffer("load_Image:")).append(name).append(" don't exist!").toString());
		}
		return null;
	}

	static void onSoundStarted()
	{
		// Where a started track is told.
	}
}
