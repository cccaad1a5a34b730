/*
 * Mutable holder for two strings, first and second, with no checks.
 */
package app.model2;

public class StringPair{
	
	public String first,second;
	
	public StringPair(String first,String second){
		this.first=first;
		this.second=second;
	}
}
