/*
 * Adapts the billing library's purchase-history response for the sheet controller: the purchase
 * type given at construction is sent with the billing result and the purchase list, since the
 * listener signature does not carry it.
 */
package app.editor;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import java.util.List;

public final class ToolCallAdapter implements PurchaseHistoryResponseListener{
 private final SheetController controller;
 private final String purchaseType;

 public ToolCallAdapter(SheetController controller,String type){
 this.controller=controller;
 purchaseType=type;
 }

 @Override
 public final void onPurchaseHistoryResponse(BillingResult result,List list)
 {
 controller.onPurchasesQueried(purchaseType,result,list);
 }


}
