/*
 * Holds the single EventDispatcher, built when getInstance first loads this class.
 */
package garbeMex.cursConsoleData.deviceInfo.deCustomClone;

class InstanceHolder{

    static final EventDispatcher INSTANCE = new EventDispatcher();

    private InstanceHolder(){}
}
