package database;

import java.util.Vector;

/*arama fonksiyonunun dönebileceği veriler*/
public abstract class Data {
	/* Tablonun karşılığı*/
	abstract Vector toGrid();
	
	
}
