/*
 * Checks that JNIWrapper starts with input value 0 at index 0 and reads back an output value
 * unchanged after setting it.
 */
import static org.junit.Assert.*;

import org.junit.Test;

/**
 * JNIWrapper ueber den Stand-in der Bibliothek ServiceUSB (stubs/ServiceUSB.c).
 */
public class JNIWrapperTest
{
    @Test
    public void ausgangLiefertDenGesetztenWert()
    {
        JNIWrapper jni = new JNIWrapper();
        assertEquals( 0, jni.ServiceUSB_GetInputValue( 0 ) );
        jni.ServiceUSB_SetOutputValue( 129, 0, 60 );
        assertEquals( 129, jni.ServiceUSB_GetOutputValue( 0 ) );
    }
}
