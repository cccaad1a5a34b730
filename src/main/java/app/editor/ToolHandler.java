/*
 * Forwards the billing library's SKU details response, both the billing result and the details
 * list, unchanged to the sheet controller's onSkuDetailsResponse.
 */
package app.editor;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetailsResponseListener;
import java.util.List;

public final class ToolHandler implements SkuDetailsResponseListener{
 private final SheetController controller;

 public ToolHandler(SheetController c){
 controller=c;
 }

 @Override
 public final void onSkuDetailsResponse(BillingResult result,List list)
 {

 controller.onSkuDetailsResponse(result,list);

 }

}
