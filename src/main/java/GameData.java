/**
 * Player options; soundMode is stored as one byte by MainCanvas.saveOptions.
 */
final class GameData
{
	/**
	 * 2 is sound on and 0 sound off, as chosen at the sound prompt.
	 */
	int	soundMode;
}
