/*
 * Turns numeric codes into readable labels. One method covers billing response codes and the other
 * covers purchase states; any unmatched code gets a fixed unknown text.
 */
package com.gd.androidshortvideo.utils;

public class BillingUtil {

    /**
     * 根据支付响应码返回描述
     *
     * @param responseCode
     * @return
     */
    public static String getBillingResponseMessageWithCode(int responseCode) {
        String billingResponseMsgWithCode;
        // Each known code maps to its name with the number in parentheses, so 7 gives
        // ITEM_ALREADY_OWNED(7). Codes -3 through 8 are all covered.
        switch (responseCode) {
            case 0:
                billingResponseMsgWithCode = "OK(0)";
                break;
            case 1:
                billingResponseMsgWithCode = "USER_CANCELED(1)";
                break;
            case 3:
                billingResponseMsgWithCode = "BILLING_UNAVAILABLE(3)";
                break;
            case 4:
                billingResponseMsgWithCode = "ITEM_UNAVAILABLE(4)";
                break;
            case 5:
                billingResponseMsgWithCode = "DEVELOPER_ERROR(5)";
                break;
            case 6:
                billingResponseMsgWithCode = "ERROR(6)";
                break;
            case 7:
                billingResponseMsgWithCode = "ITEM_ALREADY_OWNED(7)";
                break;
            case 8:
                billingResponseMsgWithCode = "ITEM_NOT_OWNED(8)";
                break;
            // Case order has no effect in a switch, so 2, placed after 8, still matches normally.
            case 2:
                billingResponseMsgWithCode = "SERVICE_UNAVAILABLE(2)";
                break;
            case -1:
                billingResponseMsgWithCode = "SERVICE_DISCONNECTED(-1)";
                break;
            case -2:
                billingResponseMsgWithCode = "FEATURE_NOT_SUPPORTED(-2)";
                break;
            case -3:
                billingResponseMsgWithCode = "SERVICE_TIMEOUT(-3)";
                break;
            // Any other value, such as 9 or -4, returns unknown message without the number.
            default:
                billingResponseMsgWithCode = "unknown message";
                break;
        }
        return billingResponseMsgWithCode;
    }


    /**
     * 根据购买状态返回描述
     *
     * @param PurchaseState
     * @return
     */
    public static String getPurchaseStateMsgWithCode(int PurchaseState) {
        String PurchaseStateMsgWithCode;
        // Only 0, 1 and 2 are named, and each label is the constant's full path as text; for
        // example, 1 gives Purchase.PurchaseState.PURCHASED.
        switch (PurchaseState) {
            case 0 :
                PurchaseStateMsgWithCode = "Purchase.PurchaseState.UNSPECIFIED_STATE";
                break;
            case 1 :
                PurchaseStateMsgWithCode = "Purchase.PurchaseState.PURCHASED";
                break;
            case 2 :
                PurchaseStateMsgWithCode = "Purchase.PurchaseState.PENDING";
                break;
            // Anything else, such as 3, returns unknown purchaseState.
            default:
                PurchaseStateMsgWithCode = "unknown purchaseState";
                break;
        }
        return PurchaseStateMsgWithCode;
    }


}
