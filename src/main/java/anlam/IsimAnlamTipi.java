/*
 * Noun meaning types, grouped by the comments into anatomy, diagnosis, treatment, context
 * qualifiers, spine, mathematical and numeric terms; values holds the result of values() once,
 * typed as AnlamTipi[], so callers avoid a new array per call.
 */
package anlam;

public enum IsimAnlamTipi implements AnlamTipi
{
    // Antomik
    Cop,
    Organ,
    Tissue,
    Body_Part,
    Animal_Material,
    Sivi,
    
    // Diagnoz
    Hastalik,
    Problem,
    
    // Tedavi
    Bulgu,
    Islem,
    Tedavi,
    Ilac,
    Aygit,
    
    Oneri,
    
    // Baglamsal nitelendiriciler
    Zaman,
    Nitelik,
    Egilim,
    Kesinlik,
    Miktar,
    
    Derece,
    
    // Omurga
    Pozisyon,
    Durum,
    omur,
    omur_araligi,
    omur_araliginda,
    omurda,
    
    // Matematiksel terimler
    Aralik,
    Olcum,
    
    // Sayisal
    Yuzde,
    Kacinci,
    Tarih,
    Sayi,
    Virgul;
    
    public static final AnlamTipi[] values = values();
}
