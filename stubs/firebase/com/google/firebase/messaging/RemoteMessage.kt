// Stand-in for Firebase Cloud Messaging (not served by any registry here): a received message,
// built by the run or test that delivers it; notification is null for a data-only message.
package com.google.firebase.messaging

class RemoteMessage(val notification: Notification?) {

    class Notification(val title: String?, val body: String?)
}
