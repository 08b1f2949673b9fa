import VelroRia.Main;

public class VelroRia_2 {

	public static final int TESTTEST = 0;
    
	@SuppressWarnings("unused")
	VelroRia_2(int beispiel) {
		Main beispiel2 = new Main(beispiel); 
	    	}
    
	public static void main(String[] args) {

		@SuppressWarnings("unused")
		VelroRia_2 test = new VelroRia_2(TESTTEST);

	}
}
