/* Stand-in for Firebase Authentication's AuthResult, which the activities name as a type only. */
package com.google.firebase.auth;

public interface AuthResult {
}
