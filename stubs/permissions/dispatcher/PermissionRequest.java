// A small stand-in for the unserved PermissionsDispatcher library (permissions.dispatcher), written from
// the callers: a pending permission request that the user either lets go on or turns down.
package permissions.dispatcher;

public interface PermissionRequest {
    void proceed();

    void cancel();
}
