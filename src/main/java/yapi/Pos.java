/*
 * Lists the word-category tags a word can take, plus ambiguous.
 */
package yapi;

public enum Pos {
    sifat, // adjective
    zarf,
    fiil, // verb
    isim,
    zamir,
    edat,
    baglac,
    ambiguous;
}
