package app.editor;

import c.a.a.a.g_2;
import c.a.a.a.l;
import java.util.List;

public final class ToolCallAdapter implements l{
 private final SheetController controller;
 private final String purchaseType;

 public ToolCallAdapter(SheetController controller,String type){
 this.controller=controller;
 purchaseType=type;
 }

 @Override
 public final void a(g_2 result,List list)
 {
 // Adds the type fixed at construction, so one controller can tell several queries apart.
 controller.onPurchasesQueried(purchaseType,result,list);
 }


}
