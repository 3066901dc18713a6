/*
 * Stand-in for Firebase Authentication's sign-in service, which no registry here serves: the user
 * signed in is the one whose uid the system property firebase.uid names; none set, nobody is.
 */
package com.google.firebase.auth;

public class FirebaseAuth {

	private static final FirebaseAuth instance = new FirebaseAuth();

	public static FirebaseAuth getInstance() {
		return instance;
	}

	public FirebaseUser getCurrentUser() {
		String uid = System.getProperty("firebase.uid");
		return uid == null ? null : new FirebaseUser(uid);
	}
}
