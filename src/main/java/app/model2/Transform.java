/*
 * Mutable 2D placement with a position, a uniform scale copied into the x and y scales, and a
 * rotation in degrees wrapped toward -180..180 that snaps to 45-degree marks; translate and scale
 * return this so calls chain.
 */
package app.model2;

import app.util.AppUtils;

public class Transform{
	public float x=0,y=0, scale=1.0F,scaleX=1.0F,scaleY=1.0F, rotation=0;
	
	public Transform(float x,float y, float scale){
		this.x=x;
		this.y=y;
		this.scale=scale;
		scaleX=scale;
		scaleY=scale;
	}
	
	public Transform(){
		
	}
	public Transform translate(float x,float y){
		this.x+=x;
		this.y+=y;
		return this;
	}
	/***Rotates including suggested angle snaps */
	public void rotate(float delta){
		float r=rotation;
		r+=delta;
		if(r<-180)r+=360;
		if(r>180)r-=360;
		// rm is the distance past the last multiple of 45: rotation 90.6 gives rm 0.6 and snaps to
		// 90, and -90.6 gives rm 0.6 with sign -1 and snaps to -90.
		final float rm=Math.abs(r % 45);
		final float sign=Math.signum(r);
		if(rm>=44){
			//snapping from upper end to next mark
			r=AppUtils.snapAngle(45,rm,sign,r);
		}
		else if(rm<=1){
			//snap down from lowest end to next lowest 
			r-=sign*(rm);
		}
		rotation=r;
	}
	
	public void copyFrom(Transform other){
		x=other.x;
		y=other.y;
		scale=other.scale;
		scaleX=other.scaleX;
		scaleY=other.scaleY;
		rotation=other.rotation;
	}
	
public Transform scale(float factor) { 
 scale*=factor;
		scaleX*=factor;
		scaleY*=factor;
		return this;
	}
	public Transform setUniformScale(float value) { scale=value; 
scaleX=value;
		scaleY=value;
		return this;
	}
}
