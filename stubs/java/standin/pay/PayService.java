package standin.pay;

/**
 * Stand-in for the outside payment service that the pay screen hands an order to. No payment can
 * be made here: every order answers unpaid, unless a test has called answerPaid(true).
 */
public final class PayService {
	private static boolean paid;

	private PayService() {
	}

	/** For tests only: makes the service answer paid (true) or unpaid (false). */
	public static void answerPaid(boolean answer) {
		paid = answer;
	}

	/** Hands the order to the payment service by the chosen mode; true when it has been paid. */
	public static boolean pay(String orderId, float amount, String mode) {
		return paid;
	}
}
