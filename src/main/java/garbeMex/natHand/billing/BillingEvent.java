package garbeMex.natHand.billing;

/** The billing step that failed, as the billing listeners report it. */
public enum BillingEvent {
    ERROR,
    NOT_INITIALIZED,
    SETUP_FAILURE,
    FAILURE,
    PURCHASES_QUERY_FAILURE,
    PRODUCT_DETAILS_FAILURE,
    PRODUCT_DETAILS_ERROR,
    LAUNCH_FAILED,
    CONSUME_FAILED,
    ACKNOWLEDGE_FAILURE
}
