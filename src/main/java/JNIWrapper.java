/*
 * Java Native Interface Java-side wrapper class
 */
 
public class JNIWrapper {
    static {
        // Runs once when the class is first initialized; if the ServiceUSB library cannot be found
        // on the library path, an UnsatisfiedLinkError is thrown and no instance can be created.
        System.loadLibrary("ServiceUSB");      
    }
    
    public JNIWrapper() { 
    	System.out.println("JNIWrapper instance created");
    }
    
    /**
     * Each public getter passes the device identifier unchanged to its native counterpart and
     * returns its result, with no range check.
     */
    public int ServiceUSB_GetInputValue(int inDeviceIdentifier) {
    	return ServiceUSBGetInputValue_method(inDeviceIdentifier); 
    }
    
    public int ServiceUSB_GetOutputValue(int inDeviceIdentifier) {
    	return ServiceUSBGetOutputValue_method(inDeviceIdentifier); 
    }
    
    public int ServiceUSB_GetEXValue(int inDeviceIdentifier) {
    	return ServiceUSBGetEXValue_method(inDeviceIdentifier); 
    }
    
    public int ServiceUSB_GetEYValue(int inDeviceIdentifier) {
    	return ServiceUSBGetEYValue_method(inDeviceIdentifier); 
    }
    
    public void ServiceUSB_SetOutputValue(int value, int inDeviceIdentifier, long timeout) {
    	// The cast keeps only the low 8 bits, so 129 arrives as the Java byte -127 with bit
    	// pattern 0x81 unchanged; values above 255 wrap.
    	ServiceUSBSetOutputValue_method((byte)value, inDeviceIdentifier, timeout  ); 
    }
    
    // Implemented in the ServiceUSB native library
    native int ServiceUSBGetInputValue_method(int inDeviceIdentifier);
    /**
     * These package-private natives are bound by JNI to functions in the library loaded above.
     */
    native int ServiceUSBGetEXValue_method(int inDeviceIdentifier);
    native int ServiceUSBGetEYValue_method(int inDeviceIdentifier);
    native void ServiceUSBSetOutputValue_method(byte byValue, int inDeviceIdentifier, long timeout);
    native int ServiceUSBGetOutputValue_method(int inDeviceIdentifier);
    
    public static void main(String[] args) {
    
        System.out.println("Started JNIWrapper");
        
        JNIWrapper newjni = new JNIWrapper();
        
        int result1 = newjni.ServiceUSB_GetInputValue(0);
        int result2 = newjni.ServiceUSB_GetEXValue(0);
        int result3 = newjni.ServiceUSB_GetEYValue(0);
        
        newjni.ServiceUSB_SetOutputValue(129, 0, 60);
        int result4 = newjni.ServiceUSB_GetOutputValue(0);
           
     	System.out.println("GetInput " + result1);
     	System.out.println("EX " + result2);
     	System.out.println("EY " + result3);
     	System.out.println("GetOutput " + result4);
    }
}
