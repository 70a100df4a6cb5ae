// Stand-in for S3.j_2, an internal of Google's datatransport runtime in another build's naming, which no registry serves: the context (backend) an event is sent to.
package S3;

public class j_2 {
}
