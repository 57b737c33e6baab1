// Stand-in for the suspend lambda of androidx privacy-sandbox's TopicsManagerFutures.getTopicsAsync
// (library code; TopicsClient passes it to async).
package topics;

public class GetTopicsBlock {
    public GetTopicsBlock(TopicsClient client, f0.a_2 request, Object continuation) {
    }
}
