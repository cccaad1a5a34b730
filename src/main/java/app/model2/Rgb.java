package app.model2;

public class Rgb{
	/**
	 * Channels are floats that default to 0; Rgba fills them in the 0..1 range.
	 */
	public float red=0,green=0,blue=0;
}
