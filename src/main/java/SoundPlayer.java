/*
 * Keeps a static table of sound resources with one Player slot per entry. load stores the canvas
 * and creates the players. playSound stops the current player, rebuilds entry 0 if its slot is
 * empty, prefetches it, sets the stored volume and loops it without end. Nothing plays until
 * setVolume sets a level above zero.
 */
import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.media.control.VolumeControl;

public final class SoundPlayer
{

	private static String	asoundFiles[][] =
	{
 {
 "/res/snd/ending.mid", "audio/midi", "0"
	 }
	 };
	private static Player	asound[]		= new Player[asoundFiles.length];
	/**
	 * Stays -1 until the first playSound, so stopSound has nothing to stop before then.
	 */
	private static int		currentSound	= -1;

private static int volume= 0;
private static boolean		looping			= false;

private static MainCanvas	host;

	public static void load(MainCanvas main)
	{
		host = main;
		int i = 0;
		try
		{
			for (i = 0; i < asoundFiles.length; i++)
			{
				asound[i] = Manager.createPlayer(main.getClass().getResourceAsStream(asoundFiles[i][0]), asoundFiles[i][1]);
			}
		} catch (Exception e)
		{
			// i still names the entry whose creation failed; later slots stay null.
			System.out.println((new StringBuffer("Create  sound  filenames[i][0] === ")).append(asoundFiles[i][0]).toString());
			e.printStackTrace();
		}
	}

	// Always plays the first sound; the arguments are not used.
	public static void playSound(int i, boolean flag)
	{
		try
		{
		if (volume <= 0)
		{
			return;
		}
			VolumeControl volumecontrol = null;
			stopSound();
			currentSound = 0;
			if (asound[currentSound] == null)
			{
			asound[currentSound] = Manager.createPlayer(host.getClass().getResourceAsStream(asoundFiles[currentSound][0]), asoundFiles[currentSound][1]);
			}
			asound[currentSound].prefetch();
			
			volumecontrol = (VolumeControl) asound[currentSound].getControl("VolumeControl");
			System.out.println("volume =============== "+volume);
			volumecontrol.setLevel(volume);
			looping = true;
			// A loop count of -1 repeats the sound until it is stopped.
			asound[currentSound].setLoopCount(looping ? -1 : 1);
			asound[currentSound].start();
			GameContext.onSoundStarted();
			looping = true;
		} catch (Exception exception)
		{
		    System.out.println((new StringBuffer("playSound error! ")).append("  Nowsound ==================== ").append(currentSound).toString());
			exception.printStackTrace();
		}
	}

	public static void stopSound()
	{
		try
		{
			if (currentSound < 0)
			{
				return;
			}
			if (asound[currentSound] != null)
				asound[currentSound].stop();
			return;
		} catch (Exception exception)
		{
			exception.printStackTrace();
		}
	}
	
	public static void setVolume(int vol)
	{
		volume = vol;	
	}

	
}
