// Stand-in for CameraX video (a device; not served by any registry here): video qualities.
package androidx.camera.video

enum class Quality {
    HD,
    SD
}
