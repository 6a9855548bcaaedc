// Stand-in for CameraX (a device; not served by any registry here): what is known of a camera.
package androidx.camera.core

class CameraInfo internal constructor()
