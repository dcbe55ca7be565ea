package yapi;

/**
 * Çözümlemenin ne kadar kesin olduğunu belirtir.
 */
enum Kesinlik {	
	/**
	 * Listed from most to least certain.
	 */
	KESIN, KUVVETLE_MUHTEMEL, ACABA, BELKI, COK_DUSUK_IHTIMAL;
}
