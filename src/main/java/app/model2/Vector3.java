package app.model2;

import app.colors.ColorMode;
import androidx.core.util.ObjectsCompat;

/**
 * Three-float vector with a copy constructor and hashing; setComponent writes one field chosen by
 * a ColorMode.
 */
public class Vector3{
	public Vector3(float x,float y,float z){
		this.x=x;
		this.y=y;
		this.z=z;
	}
	
	public Vector3(Vector3 o){
		x=o.x;
		y=o.y;
		z=o.z;
	}
	
	public Vector3(){
		
	}
	
	public int toHash(){
		return ObjectsCompat.hash(x,y,z);
	}
	
	public float x=0,y=0,z=0;
	public void setComponent(ColorMode mode,float value){
	    // Ordinal 0 sets x, 1 sets y and 2 sets z, and any later ordinal changes nothing, so this
	    // depends on the order of the ColorMode constants.
	    switch(mode.ordinal()){
	        case 2:
	            z=value;
	        break;
	        case 1:
	            y=value;
	        break;
	        case 0:
	            x=value;
	        break;
	    }
	}
}
