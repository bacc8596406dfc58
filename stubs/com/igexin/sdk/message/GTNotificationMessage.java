// Stand-in for the Getui push SDK (not served by any registry here): a notification message; the app reads
// none of its fields.
package com.igexin.sdk.message;

public class GTNotificationMessage {
}
