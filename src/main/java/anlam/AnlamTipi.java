package anlam;

/*
 * Bu sözdizimsel kümedeki elemanlarin ne anlama geldigini belirleyen özel anlam
 * kümesidir. Anlam dizisi, isimlerin ve yüklemlerin anlamini belirlemek için
 * kullanilacaktir.
 */
public interface AnlamTipi 
{
}
