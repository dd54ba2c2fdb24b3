package Pooh;

/**
 * A sprite template: for an outfit and a use; its link names the template to use instead.
 */
public class Template {

    short id;
    int outfitId;
    int use;
    /**
     * Public, unlike the other fields, so code outside the package can follow the link.
     */
    public short linkId;
}
