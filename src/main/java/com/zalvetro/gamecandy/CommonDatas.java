package com.zalvetro.gamecandy;

/**
 * The goods table: each good's pay code, its price in fen and its index in buyGoods and
 * paySuccess. "007", "008" and "009" are the 10, 20 and 30 yuan gifts.
 */
public class CommonDatas {

	/**
	 * Created lazily by CommonDatasObj with no locking, so only the first caller's call creates
	 * it.
	 */
	private static CommonDatas obj;

	private final String[] payCodes = { "001", "002", "003", "004", "005", "006", "007", "008", "009" };
	private final int[] prices = { 100, 600, 2900, 10, 800, 600, 1000, 2000, 3000 };
	/**
	 * The three arrays are parallel: position i of each describes the same good. They must keep
	 * equal lengths and order.
	 */
	private final int[] indexes = { 0, 1, 3, 4, 5, 8, 2, 6, 7 };

	public static CommonDatas CommonDatasObj() {
		if (obj == null) {
			obj = new CommonDatas();
		}
		return obj;
	}

	// The pay code of the first good at this price in fen, or null where none is.
	public String getBackstagePrice(int price) {
		// Duplicate prices resolve to the first match. For 600 fen this gives "002" (position 1),
		// so "006" (position 5) is never returned by price.
		for (int i = 0; i < prices.length; i++) {
			if (prices[i] == price) {
				return payCodes[i];
			}
		}
		return null;
	}

	/**
	 * Maps a pay code to the game's own goods index. For "007", find gives position 6 and
	 * indexes[6] is 2, the index seen as payResult index 2 in the gift test.
	 */
	public int getIndexByName(String payCode) {
		int i = find(payCode);
		return i < 0 ? -1 : indexes[i];
	}

	/**
	 * Unknown codes cost 0 fen. For example, "006" gives 600, which is 6.0 yuan.
	 */
	public int getChargeMoney(String payCode) {
		int i = find(payCode);
		return i < 0 ? 0 : prices[i];
	}

	private int find(String payCode) {
		for (int i = 0; i < payCodes.length; i++) {
			// Calling equals on the table entry means a null payCode simply fails to match and
			// gives -1, without an exception.
			if (payCodes[i].equals(payCode)) {
				return i;
			}
		}
		return -1;
	}
}
