package app.editor;

import c.a.a.a.g_2;
import c.a.a.a.o;
import java.util.List;

public final class ToolHandler implements o{
 private final SheetController controller;

 public ToolHandler(SheetController c){
 controller=c;
 }

 @Override
 public final void a(g_2 result,List list)
 {

 // Passes the result and the list to the controller unchanged.
 controller.onSkuDetailsResponse(result,list);

 }

}
