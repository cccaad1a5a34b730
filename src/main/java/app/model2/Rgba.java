/*
 * Colour with alpha kept as floats in 0..1, set directly or by splitting a packed ARGB int.
 */
package app.model2;

import android.graphics.Color;

public class Rgba extends Rgb{
	public float alpha=0;
	public Rgba(){}
	public Rgba(float r,float g,float b,float a){
		red=r;
		green=g;
		blue=b;
		alpha=a;
	}
	
	/* sets intvalue */
	public Rgba(int col){
		setFromArgb(col);
		
	}
	/**
	 * Each 0..255 channel is divided by 255; for example, 0x80FF0000 gives red 1, green 0, blue 0
	 * and alpha about 0.502.
	 */
	public void setFromArgb(int col){
		red=(float)Color.red(col)/255;
		green=(float)Color.green(col)/255;
		blue=(float)Color.blue(col)/255;
		alpha=(float)Color.alpha(col)/255;
	}
}
