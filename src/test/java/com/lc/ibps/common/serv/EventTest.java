/*
 * Covers linking services to a source service as ordered "before" events. Each helper service gets
 * a unique key. Events are saved in batches from an EventVo, read back by source, service key or
 * service id, and then resorted. The test also toggles the four flags, deletes a link, and checks
 * that a renamed service shows its new name in the event list.
 */
package com.lc.ibps.common.serv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.lc.ibps.api.base.constants.StateEnum;
import com.lc.ibps.base.core.exception.BaseException;
import com.lc.ibps.base.framework.id.UniqueIdUtil;
import com.lc.ibps.boot.AppConfig;
import com.lc.ibps.common.serv.domain.Event;
import com.lc.ibps.common.serv.persistence.entity.EventPo;
import com.lc.ibps.common.serv.persistence.entity.ServicePo;
import com.lc.ibps.common.serv.persistence.model.EventVo;
import com.lc.ibps.common.serv.repository.EventRepository;
import com.lc.ibps.common.serv.repository.ServiceRepository;

import java.util.List;

import javax.annotation.Resource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;

@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration(classes = AppConfig.class)
public class EventTest {
    @Resource
    private EventRepository eventRepository;
    @Resource
    private ServiceRepository serviceRepository;

    private String service(String name) {
        ServicePo po = new ServicePo();
        // The random suffix keeps keys unique across runs, because service keys must not repeat.
        po.setKey(name + UniqueIdUtil.getId());
        po.setName(name);
        serviceRepository.newInstance().create(po);
        return po.getId();
    }

    private static EventVo vo(String source, String... services) {
        EventVo vo = new EventVo();
        vo.setType("before");
        vo.setSourceId(source);
        vo.setServiceIds(services);
        return vo;
    }

    /**
     * Passes only when the action throws BaseException with exactly this message.
     */
    private void expect(Runnable r, String message) {
        try {
            r.run();
            fail();
        } catch (BaseException e) {
            assertEquals(message, e.getMessage());
        }
    }

    @Test
    public void linkSortAndFlags() {
        String src = service("src"), a = service("a"), b = service("b"), c = service("c");
        Event event = eventRepository.newInstance();
        event.save(vo(src, a, b));
        // Sort numbers go on from the previous save, so a, b and c get 1, 2 and 3.
        event.save(vo(src, c));
        List<EventPo> events = eventRepository.findBySourceId(src);
        assertEquals("[a, b, c]", events.stream().map(EventPo::getServiceName).toList().toString());
        assertEquals(Integer.valueOf(3), events.get(2).getSn());
        assertEquals("src", events.get(0).getSourceName());
        // A service cannot be added as an event of itself.
        expect(() -> event.save(vo(src, src)), StateEnum.ERROR_SERVICE_UNADD_OWN_EVENT.getText());
        // A service already linked to the source is refused, and the message names that service.
        expect(() -> event.save(vo(src, b)), "服务【b】已存在于事件中");

        // The array order becomes the new sort order, so c, a, b gives c the first place.
        event.saveSort(new String[] { events.get(2).getId(), events.get(0).getId(), events.get(1).getId() });
        assertEquals("[c, a, b]", eventRepository.findBySourceId(src, "before").stream().map(EventPo::getServiceName).toList().toString());
        // Filtering by type "after" finds none, because every link here was saved as "before".
        assertEquals(0, eventRepository.findByServiceKey(serviceRepository.get(src).getKey(), "after").size());
        assertEquals(3, eventRepository.findByServiceKey(serviceRepository.get(src).getKey()).size());
        assertEquals(1, eventRepository.findByServiceId(a).size());
        // Looking up by the source's id finds its three links, while looking up a linked service
        // finds just its one.
        assertEquals(3, eventRepository.findByServiceId(src).size());

        EventPo po = events.get(0);
        po.setIgnoreException("Y");
        po.setEnabled("N");
        po.setEnabledBeforeEvent("Y");
        po.setEnabledAfterEvent("Y");
        // Each change call writes its own flag from the object, so all four must be called for all
        // four values to be stored.
        event.changeIgnoreException(po);
        event.changeEnabled(po);
        event.changeEnabledBeforeEvent(po);
        event.changeEnabledAfterEvent(po);
        EventPo read = eventRepository.get(po.getId());
        assertEquals("YNYY", read.getIgnoreException() + read.getEnabled() + read.getEnabledBeforeEvent() + read.getEnabledAfterEvent());
        event.delete(po.getId());
        assertEquals(2, eventRepository.findBySourceId(src).size());

        ServicePo renamed = serviceRepository.get(b);
        renamed.setName("b2");
        serviceRepository.newInstance().update(renamed);
        // The service name is read from the current service row, so a rename shows up in the event
        // list without changing the event.
        assertEquals("[c, b2]", eventRepository.findBySourceId(src).stream().map(EventPo::getServiceName).toList().toString());
    }
}
