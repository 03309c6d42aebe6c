// Stands in for Play services' RemoteCall: runs a call on a connection, completing the source.
package apicall;

import api.ServiceApi;
import tasks.TaskSource;

public interface RemoteInvocation {
    void execute(ServiceApi.Connection connection, TaskSource source);
}
