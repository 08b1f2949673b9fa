/*
 * Starts the program by constructing a Main from Main.LEER.
 */
import VelroRia.Main;

public class VelroRia_2 {
    
	VelroRia_2(int beispiel) {
		new Main(beispiel);
	}
    
	public static void main(String[] args) {

		new VelroRia_2(Main.LEER);

	}
}
