/*
 * Meaning types for sentence-final predicates; values holds values() once, typed as AnlamTipi[]
 * like the noun enum's array.
 */
package anlam;

public enum YuklemAnlamTipi implements AnlamTipi
{
    
    var,
    onerilir,
    yapilmis,
    degerlendirilmis,
    nedenolmustur,
    degismistir,
    benzemektedir,
    onemlidir,
    normal,
    karsilasirilmistir,
    siddetli,
    dusuk,
    medikal,
    sayisal;
    
    public static final AnlamTipi[] values = values();
    
}
