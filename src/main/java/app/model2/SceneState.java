/*
 * Mutable scene state; reset puts name, level and items back to their starting values and keeps
 * the same list instance.
 */
package app.model2;

import app.photos.grid.ImageInfo;

public class SceneState{
	public String name="";
	public java.util.List<ImageInfo> items=new java.util.ArrayList<ImageInfo>();
	public int level=1;
	public SceneState(){
		
	}
	
	public void reset(){
		level=1;
		name="";
		items.clear();
	}
	
}
