package app.model2;

public class ImageData{
    public String name;
	public String uri;
    public int height;
	public int width;
	public ImageData(String name,int width,int height){
		this.name=name;
		// Without a separate uri, the uri defaults to the name.
		this.uri=name;
		this.width=width;
		this.height=height;
	}
	/**
	 * Name and uri may differ here; no check ties one to the other. width and height are the
	 * image's size in pixels.
	 */
	public ImageData(String name,String uri,int width,int height){
		this.name=name;
		this.uri=uri;
		this.width=width;
		this.height=height;
	}
}
