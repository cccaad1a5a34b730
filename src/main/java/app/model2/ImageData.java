package app.model2;

public class ImageData{
    public String name;
	public String alias;
    public int flags;
	public int type;
	public ImageData(String name,int type,int flags){
		this.name=name;
		// Without a separate alias, the alias defaults to the name.
		this.alias=name;
		this.type=type;
		this.flags=flags;
	}
	/**
	 * Name and alias may differ here; no check ties one to the other.
	 */
	public ImageData(String name,String alias,int type,int flags){
		this.name=name;
		this.alias=alias;
		this.type=type;
		this.flags=flags;
	}
}
