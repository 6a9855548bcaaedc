// Stand-in for CameraX video (a device; not served by any registry here): the events a recording
// sends to its listener: Start when it begins, Finalize when its file is complete. The stand-in
// sends no Status (progress) events.
package androidx.camera.video

abstract class VideoRecordEvent internal constructor() {

    class Start internal constructor() : VideoRecordEvent()

    class Status internal constructor() : VideoRecordEvent()

    class Finalize internal constructor() : VideoRecordEvent()
}
