package app.model2;

import android.graphics.Color;

public class Color2 extends Rgb{
	public float alpha=0;
	static{
		new Color2(1,1,1,1);
	}
	/**
	 * Every channel starts at 0, alpha included, so this gives transparent black.
	 */
	public Color2(){}
	public Color2(float r,float g,float b,float a){
		red=r;
		green=g;
		blue=b;
		alpha=a;
	}
	
	/* sets intvalue */
	public Color2(int col){
		setFromArgb(col);
		
	}
	/**
	 * Unpacks an ARGB int into 0..1 floats; for example, red 128 gives about 0.502.
	 */
	public void setFromArgb(int col){
		red=(float)Color.red(col)/255;
		green=(float)Color.green(col)/255;
		blue=(float)Color.blue(col)/255;
		alpha=(float)Color.alpha(col)/255;
	}
}
