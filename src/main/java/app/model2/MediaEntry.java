/*
 * Mutable media item record; isVideo is set once from whether the path contains .mp4 anywhere, so
 * a null path throws.
 */
package app.model2;

public class MediaEntry{
	public String label;
	public StringPair pair;
	public float scale;
	public String path;
	public boolean isVideo;
	public MediaEntry(String title,String label,StringPair pair,String path,float scale){
		this.label=label;
		this.pair=pair;
		this.path=path;
		this.scale=scale;
		isVideo=path.contains(".mp4");
	}
	
}
