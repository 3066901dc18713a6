/* Stand-in for Firebase's Transaction: a read-modify-write of one node that no other write can come between. */
package com.google.firebase.database;

public class Transaction {

	public interface Handler {

		Result doTransaction(MutableData currentData);

		void onComplete(DatabaseError error, boolean committed, DataSnapshot currentData);
	}

	public static class Result {

		final Object value;

		Result(Object value) {
			this.value = value;
		}
	}

	/** Commits the data as the handler left it. */
	public static Result success(MutableData data) {
		return new Result(data.getValue());
	}
}
