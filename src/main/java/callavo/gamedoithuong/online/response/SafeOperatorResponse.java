/*
 * Holds the reply to a safe operation: a status code, a message text and two long balances. Each
 * is copied from the ServerMessage only when its key exists and is otherwise left at 0 or null.
 */
package callavo.gamedoithuong.online.response;

import callavo.gamedoithuong.online.json.ServerMessage;

public class SafeOperatorResponse {
	private int	code;
	private String message;
	private long balances;
	private long safeBalances;

	public SafeOperatorResponse(ServerMessage msg) {
		if (msg.has("b13"))
		{
			code = msg.getInt("b13");
		}
		
		if (msg.has("d14"))
		{
			message = msg.getString("d14");
		}
		if (msg.has("d15"))
		{
			// Read with getLong so that amounts beyond the int range keep their full value.
			balances = msg.getLong("d15");
		}
		if (msg.has("d16"))
		{
			safeBalances = msg.getLong("d16");
		}
	}

	@Override
	public String toString() {
		return "BINSafeOperatorResponse [code=" + code + ", message="
				+ message + ", balances=" + balances + ", safeBalances="
				+ safeBalances + "]";
	}

	public int getCode() {
		return code;
	}

	public String getMessage() {
		return message;
	}

	public long getBalances() {
		return balances;
	}

	public long getSafeBalances() {
		return safeBalances;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// A long is folded into an int by XOR-ing its high and low halves. For example, balances =
		// 4294967301 (2^32 + 5) has high half 1 and low half 5, so the term is 5 ^ 1 = 4.
		result = prime * result + (int) (balances ^ (balances >>> 32));
		result = prime * result + code;
		result = prime * result + ((message == null) ? 0 : message.hashCode());
		result = prime * result + (int) (safeBalances ^ (safeBalances >>> 32));
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		SafeOperatorResponse other = (SafeOperatorResponse) obj;
		// The two balances and the code are compared directly; message is compared null-safely, so
		// two nulls match.
		if (balances != other.balances)
			return false;
		if (code != other.code)
			return false;
		if (message == null) {
			if (other.message != null)
				return false;
		} else if (!message.equals(other.message))
			return false;
		if (safeBalances != other.safeBalances)
			return false;
		return true;
	}
	
	
}
