package app.model2;

public class ImageData{
    public String name;
	public String uri;
    public int scaleY;
	public int scaleX;
	public ImageData(String name,int scaleX,int scaleY){
		this.name=name;
		// Without a separate uri, the uri defaults to the name.
		this.uri=name;
		this.scaleX=scaleX;
		this.scaleY=scaleY;
	}
	/**
	 * Name and uri may differ here; no check ties one to the other. scaleX and scaleY are the
	 * image's width and height in pixels.
	 */
	public ImageData(String name,String uri,int scaleX,int scaleY){
		this.name=name;
		this.uri=uri;
		this.scaleX=scaleX;
		this.scaleY=scaleY;
	}
}
